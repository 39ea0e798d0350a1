package learn.read.hone.ad;

/**
 * Posted when an ad dialog closes.
 */
public class AdDialogCloseEvent {
}
