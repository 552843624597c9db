// Stand-in for com.tbruyelle.rxpermissions2.RxPermissions (RxPermissions, github tbruyelle),
// which no registry here serves. Only the members this app calls.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks for runtime permissions and reports, as one Boolean, whether all of them were granted.
 * The request runs through a headless fragment added to the given activity or fragment.
 */
public class RxPermissions {
    static final String TAG = "RxPermissionsStandIn";
    private static final int REQUEST_CODE = 42;

    private final FragmentActivity activity;
    private final FragmentManager fragmentManager;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(@NonNull Fragment fragment) {
        this.activity = fragment.requireActivity();
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    /**
     * Emits true once when every permission is granted, false when any is refused.
     */
    public Observable<Boolean> request(final String... permissions) {
        if (isGrantedAll(permissions)) {
            return Observable.just(true);
        }
        return Observable.defer(() -> requestFragment().request(permissions));
    }

    /**
     * Asks for the permissions one after another and emits, for each, whether it was granted.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.fromArray(permissions)
                .concatMap(permission -> request(permission)
                        .map(granted -> new Permission(permission, granted)));
    }

    /**
     * True when the permission is already granted; below Android 6 every permission counts as granted.
     */
    public boolean isGranted(String permission) {
        return isGrantedAll(permission);
    }

    private boolean isGrantedAll(String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private RequestFragment requestFragment() {
        RequestFragment fragment = (RequestFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** Headless fragment that asks the system and hands the answer back. */
    public static class RequestFragment extends Fragment {
        private final PublishSubject<Boolean> results = PublishSubject.create();

        Observable<Boolean> request(String[] permissions) {
            Observable<Boolean> answer = results.take(1);
            requestPermissions(permissions, REQUEST_CODE);
            return answer;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            results.onNext(granted);
        }
    }
}
