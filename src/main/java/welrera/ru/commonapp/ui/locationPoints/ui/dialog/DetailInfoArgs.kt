/*
 * Carries one location point's details into DetailInfoDialogFragment. show() writes each field
 * into the fragment's arguments Bundle under fixed keys, and fromBundle() reads the same keys
 * back, so the key strings in both methods must stay identical.
 */
package welrera.ru.commonapp.ui.locationPoints.ui.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import logging.warn

internal data class DetailInfoArgs(
    val name: String?,
    val address: String?,
    val schedule: String?,
    val phone: String?,
    val limit: String?,
    val latitude: Double?,
    val longitude: Double?,
    val isLimitedMobility: Boolean
) {
    public fun show(fragmentManager: FragmentManager) {
        val dialog = DetailInfoDialogFragment().also {
            it.arguments = Bundle().apply {
                putString("PointName", name)
                putString("Address", address)
                putString("WorkingTime", schedule)
                putString("PhoneNumber", phone)
                putString("limit", limit)
                // Coordinates are stored only when present; fromBundle reads them with getDouble,
                // which returns 0.0 for a missing key, so a null coordinate comes back as 0.0.
                latitude?.let { putDouble("PointLatitude", it) }
                longitude?.let { putDouble("PointLongitude", it) }
                putBoolean("isLimitedMobility", isLimitedMobility)
            }
        }

        dialog.show(fragmentManager, "DetailInfoDialogFragment")
    }

    companion object {
        public fun fromBundle(args: Bundle?): DetailInfoArgs? =
            if (args != null) {
                DetailInfoArgs(
                    name = args.getString("PointName"),
                    address = args.getString("Address"),
                    schedule = args.getString("WorkingTime", ""),
                    phone = args.getString("PhoneNumber"),
                    limit = args.getString("limit"),
                    longitude = args.getDouble("PointLongitude"),
                    latitude = args.getDouble("PointLatitude"),
                    isLimitedMobility = args.getBoolean("isLimitedMobility")
                )
            } else {
                warn("invalid args: $args")

                null
            }
    }

}
