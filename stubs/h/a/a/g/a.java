package h.a.a.g;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/** Stand-in (the name its callers use) for an RxJava observer that hands each value to d(T). */
public abstract class a<T> implements Observer<T> {

    public abstract void d(T value);

    @Override
    public final void onNext(T value) {
        d(value);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }
}
