package learn.read.hone.ad;

/**
 * Posted when an ad closes or cannot show, so the screen that waits for it goes on.
 */
public class AdCloseEvent {
}
