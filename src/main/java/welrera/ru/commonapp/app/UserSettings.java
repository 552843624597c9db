/*
 * Keeps user and account data in memory, and persists the about-user record, phone number, secret
 * key and auto-start flag through PreferencesStorage. The account, company id and permissions live
 * only in memory. Lazy getters fill their field from storage on first read, and setters write
 * through to storage. getDefaultCompanyId needs setAccount and setCompanyId to have run first,
 * because it looks up the stored id inside the account.
 */
package welrera.ru.commonapp.app;

import app.formatting.PreferencesStorage;

import app.business.BlocksDataDto;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import welrera.ru.commonapp.dataModel.AuthResult;
import welrera.ru.repository.account.AccountInfo;
import welrera.ru.repository.account.CompaniesInfo;

import app.logging.AppLog;

public class UserSettings {

    private String userId;
    private AccountInfo account;
    private String phoneNumber;
    private String secretKey;
    private String companyName;
    private AuthResult aboutUser;
    private String companyId;
    /**
     * Starts as an empty array, so getPermissions returns a non-null array until setPermissions is
     * given null.
     */
    private String[] permissions = {};
    private PreferencesStorage storage;
    private Gson gson;
    private Boolean autoStartManagerChecked;
    private long timestamp;

    public UserSettings(PreferencesStorage storage, Gson gson) {
        this.storage = storage;
        this.gson = gson;
    }

    /**
     * Parses the stored JSON only while the field is null. If parsing yields null, a blank
     * AuthResult is used instead. setAboutUser then serializes and stores the result, even a
     * record that was just read.
     */
    public AuthResult getAboutUser() {
        if (aboutUser == null) {
            String json = storage.getEncryptedString("about_user");
            aboutUser = gson.fromJson(json, AuthResult.class);
            if (aboutUser == null) {
                aboutUser = new AuthResult();
            }
            setAboutUser(aboutUser);
        }
        return aboutUser;
    }

    public AccountInfo getAccount() {
        return account;
    }

    public String getCompanyName() { return companyName; }

    /**
     * Both missing cases throw inside the try and are caught, as is any other exception from the
     * lookup. The caller only ever sees null along with a logged warning.
     */
    @Nullable
    public CompaniesInfo getDefaultCompany2(){
        try {

            if(account == null) {
                throw new NullPointerException("Account is null");
            }
            if(account.findCompanyById(companyId) == null) {
                throw new NullPointerException("CompanyById is null");
            }
            return account.findCompanyById(companyId);
        } catch (Exception e) {
            AppLog.warnThrowable("getDefaultCompany()", e);
            return null;
        }
    }

    @Nullable
    public String getDefaultCompanyId(){
        if(getDefaultCompany2() != null) {
            if(getDefaultCompany2().getBlocksData() != null) {
                for (BlocksDataDto blocksDataDto : getDefaultCompany2().getBlocksData()) {
                    if ((blocksDataDto.isMainTheme())) {
                        return blocksDataDto.getThemeId();
                    }
                }
            }
        }
        return null;
    }

    public String getPhoneNumber() {
        if (phoneNumber == null) {
            phoneNumber = storage.getEncryptedString("phone_number");
        }
        return phoneNumber;
    }

    public String[] getPermissions() {
        return permissions;
    }

    /**
     * A value read from storage is not kept in the field, so storage is read on every call until
     * setSecretKey stores one.
     */
    public String getSecretKey() {
        return secretKey == null ? storage.getEncryptedString("secret_key") : secretKey;
    }

    /**
     * A null Boolean means the flag is not yet loaded. The first call fills it from storage, and
     * later calls skip storage.
     */
    public boolean isAutoStartManagerChecked() {
        if (autoStartManagerChecked == null) {
            autoStartManagerChecked = storage.getBooleanOrFalse("auto_start_manager_checked");
        }
        return autoStartManagerChecked;
    }

    public void setAboutUser(AuthResult aboutUser) {
        this.aboutUser = aboutUser;
        String json = gson.toJson(aboutUser);
        storage.putEncryptedString("about_user", json);
    }

    public void setAccount(AccountInfo account) {
        this.account = account;
    }

    public void setAutoStartManagerChecked(boolean autoStartManagerChecked) {
        this.autoStartManagerChecked = autoStartManagerChecked;
        storage.putBoolean("auto_start_manager_checked", autoStartManagerChecked);
    }

    /**
     * Keeps only the id. getDefaultCompany2 resolves it against whichever account is set at that
     * time, and a null company throws NullPointerException here.
     */
    public void setCompanyId(CompaniesInfo company) {
        companyId = company.getCompanyId();
    }

    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        storage.putEncryptedString("phone_number", phoneNumber);
    }

    public void setPermissions(String[] permissions) {
        this.permissions = permissions;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
        storage.putEncryptedString("secret_key", secretKey);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
