/*
 * Keeps one process-wide map from request tags to RxJava Disposables, so a request registered
 * under a tag can later be removed or disposed by that tag.
 */
package com.base.appfragment.thirdcode.http.retrofit;

import androidx.collection.ArrayMap;

import io.reactivex.disposables.Disposable;

public class RxActionManagerImpl implements RxActionManager<Object> {

    /**
     * Volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile RxActionManagerImpl mInstance = null;
    private ArrayMap<Object, Disposable> mMaps = new ArrayMap<>();

    /**
     * Returns the live map, not a copy, so changes made through it affect the registry.
     */
    public ArrayMap<Object, Disposable> getMaps() {
        return mMaps;
    }

    public static RxActionManagerImpl getInstance() {
        if (mInstance == null) {
            synchronized (RxActionManagerImpl.class) {
                if (mInstance == null) {
                    mInstance = new RxActionManagerImpl();
                }
            }
        }
        return mInstance;
    }

    private RxActionManagerImpl() {
    }

    @Override
    public void add(Object tag, Disposable disposable) {
        // Adding under an existing tag replaces the old Disposable without disposing it.
        mMaps.put(tag, disposable);
    }

    @Override
    public void remove(Object tag) {
        if (mMaps.isEmpty()) return;
        mMaps.remove(tag);
    }

    @Override
    public void cancel(Object tag) {
        if (mMaps.isEmpty()) {
            return;
        }
        if (mMaps.get(tag) == null) {
            return;
        }
        if (!mMaps.get(tag).isDisposed()) {
            mMaps.get(tag).dispose();
        }
        mMaps.remove(tag);
    }

    /**
     * An unknown tag, or an empty registry, reports true, the same as a finished request.
     */
    public boolean isDisposed(Object tag) {
        if (mMaps.isEmpty() || mMaps.get(tag) == null) {
            return true;
        }
        return mMaps.get(tag).isDisposed();
    }
}
