/*
 * Gson model of a per-company count, where getCount turns a missing or null Count into 0.
 */
package welrera.ru.repository.badge.dto;

import com.google.gson.annotations.SerializedName;

public class BadgeDto {
    public Integer getCount() {
        return count == null ? 0 : count;
    }

    @SerializedName("CompanyId") String companyId = null;
    @SerializedName("Count") Integer count = 0;


}
