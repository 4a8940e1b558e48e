// Stand-in for the support library's android.support.v4.app.FragmentActivity (no registry serves
// it): an Activity that hosts support fragments, moves them with its own lifecycle and hands
// activity results back to the fragment that asked for them.
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class FragmentActivity extends Activity {
    private final FragmentManager mFragments = new FragmentManager(this, null);
    private final List<Fragment> mRequesters = new ArrayList<>();

    public FragmentManager getSupportFragmentManager() {
        return mFragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragments.moveAll(FragmentManager.CREATED);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mFragments.moveAll(FragmentManager.ACTIVITY_CREATED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mFragments.moveAll(FragmentManager.RESUMED);
    }

    @Override
    protected void onPause() {
        mFragments.moveAll(FragmentManager.ACTIVITY_CREATED);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mFragments.moveAll(FragmentManager.NONE);
        super.onDestroy();
    }

    /** The fragment's place in mRequesters goes into the upper 16 bits of the request code. */
    void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        if (!mRequesters.contains(fragment)) {
            mRequesters.add(fragment);
        }
        // Bits above 0xffff in requestCode are masked off here; the library throws
        // IllegalArgumentException for them.
        startActivityForResult(intent, ((mRequesters.indexOf(fragment) + 1) << 16) + (requestCode & 0xffff));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int who = requestCode >> 16;
        if (who > 0 && who <= mRequesters.size()) {
            mRequesters.get(who - 1).onActivityResult(requestCode & 0xffff, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
