// Stand-in for RxPermissions (github tbruyelle), which no registry here serves, under the name
// s2.b_2 that one caller uses; it hands on to the com.tbruyelle.rxpermissions2 stand-in.
// Only the members this app calls.
package s2;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

public class b_2 {
    private final RxPermissions permissions;

    public b_2(@NonNull FragmentActivity activity) {
        this.permissions = new RxPermissions(activity);
    }

    /** Same as RxPermissions.request: true once every permission is granted. */
    public Observable<Boolean> o(String... permissions) {
        return this.permissions.request(permissions);
    }
}
