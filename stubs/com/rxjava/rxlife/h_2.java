package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.ObservableConverter;

/** Stand-in for the lifecycle-bound subscription helper (not served; the names its callers use). */
public final class h_2 {
    /** Converts a request's Observable into an f_2 tied to owner's lifecycle. */
    public static <T> ObservableConverter<T, f_2<T>> c(LifecycleOwner owner) {
        return upstream -> new f_2<>(upstream, owner);
    }
}
