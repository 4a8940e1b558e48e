// Stand-in for the support library's android.support.v4.app.FragmentTransaction (no registry
// serves it): collects add, detach, attach, hide and show operations and runs them in order on commit.
package android.support.v4.app;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private final FragmentManager mManager;
    private final List<Runnable> mOps = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction add(final int containerViewId, final Fragment fragment) {
        mOps.add(new Runnable() {
            @Override
            public void run() {
                mManager.add(fragment, containerViewId);
            }
        });
        return this;
    }

    public FragmentTransaction detach(final Fragment fragment) {
        mOps.add(new Runnable() {
            @Override
            public void run() {
                mManager.detach(fragment);
            }
        });
        return this;
    }

    public FragmentTransaction attach(final Fragment fragment) {
        mOps.add(new Runnable() {
            @Override
            public void run() {
                mManager.attach(fragment);
            }
        });
        return this;
    }

    public FragmentTransaction hide(final Fragment fragment) {
        mOps.add(new Runnable() {
            @Override
            public void run() {
                mManager.setHidden(fragment, true);
            }
        });
        return this;
    }

    public FragmentTransaction show(final Fragment fragment) {
        mOps.add(new Runnable() {
            @Override
            public void run() {
                mManager.setHidden(fragment, false);
            }
        });
        return this;
    }

    /** Runs the operations on the main thread, after the current message, as the library does. */
    public int commit() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                commitNow();
            }
        });
        // Always 0 here; the library returns a negative number when nothing was added to the back
        // stack.
        return 0;
    }

    /** Runs the operations at once. */
    public void commitNow() {
        for (Runnable op : mOps) {
            op.run();
        }
    }
}
