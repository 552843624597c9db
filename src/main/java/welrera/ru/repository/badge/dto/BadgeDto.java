package welrera.ru.repository.badge.dto;

public class BadgeDto {
    /**
     * A null count reads as 0, so callers can unbox safely.
     */
    public Integer getCount() {
        return count == null ? 0 : count;
    }

    @F1.c("CompanyId") String companyId = null;
    @F1.c("Count") Integer count = 0;


}
