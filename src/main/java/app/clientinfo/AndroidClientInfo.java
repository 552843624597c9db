/*
 * Holds twelve nullable client attributes, one Integer SDK level and eleven strings, as an
 * immutable value with value-based equality, hashing and a readable string form. The constructor
 * is private, so instances come only from the nested Builder. Callers set whichever attributes
 * they have on the builder, in any order, and build() copies the current values into a new object.
 * Unset attributes stay null, and every accessor, as well as equals, hashCode and toString, treats
 * null as a normal value rather than an error.
 */
package app.clientinfo;

import androidx.annotation.Nullable;

final class AndroidClientInfo extends ClientInfo {
  /**
   * Every field is final and may be null, and none is checked or defaulted, so an instance built
   * from an untouched Builder has all twelve set to null.
   */
  private final Integer sdkVersion;

  private final String model;

  private final String hardware;

  private final String device;

  private final String product;

  private final String osBuild;

  private final String manufacturer;

  private final String fingerprint;

  private final String locale;

  private final String country;

  private final String mccMnc;

  private final String applicationBuild;

  /**
   * Stores the arguments exactly as given, without validation. Integer and String are immutable,
   * so the object cannot change after construction.
   */
  private AndroidClientInfo(@Nullable Integer sdkVersion, @Nullable String model, @Nullable String hardware,
      @Nullable String device, @Nullable String product, @Nullable String osBuild,
      @Nullable String manufacturer, @Nullable String fingerprint, @Nullable String locale,
      @Nullable String country, @Nullable String mccMnc, @Nullable String applicationBuild) {
    this.sdkVersion = sdkVersion;
    this.model = model;
    this.hardware = hardware;
    this.device = device;
    this.product = product;
    this.osBuild = osBuild;
    this.manufacturer = manufacturer;
    this.fingerprint = fingerprint;
    this.locale = locale;
    this.country = country;
    this.mccMnc = mccMnc;
    this.applicationBuild = applicationBuild;
  }

  @Override
  @Nullable
  public Integer sdkVersion() {
    return sdkVersion;
  }

  @Override
  @Nullable
  public String model() {
    return model;
  }

  @Override
  @Nullable
  public String hardware() {
    return hardware;
  }

  @Override
  @Nullable
  public String device() {
    return device;
  }

  @Override
  @Nullable
  public String product() {
    return product;
  }

  @Override
  @Nullable
  public String osBuild() {
    return osBuild;
  }

  @Override
  @Nullable
  public String manufacturer() {
    return manufacturer;
  }

  @Override
  @Nullable
  public String fingerprint() {
    return fingerprint;
  }

  @Override
  @Nullable
  public String locale() {
    return locale;
  }

  @Override
  @Nullable
  public String country() {
    return country;
  }

  @Override
  @Nullable
  public String mccMnc() {
    return mccMnc;
  }

  @Override
  @Nullable
  public String applicationBuild() {
    return applicationBuild;
  }

  @Override
  public String toString() {
    // Null fields print as the text "null", so here a missing value and the four-letter string
    // "null" look the same.
    return "AndroidClientInfo{"
        + "sdkVersion=" + sdkVersion
        + ", model=" + model
        + ", hardware=" + hardware
        + ", device=" + device
        + ", product=" + product
        + ", osBuild=" + osBuild
        + ", manufacturer=" + manufacturer
        + ", fingerprint=" + fingerprint
        + ", locale=" + locale
        + ", country=" + country
        + ", mccMnc=" + mccMnc
        + ", applicationBuild=" + applicationBuild
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // The identity check skips all twelve field comparisons when an object is compared with
    // itself.
    if (o == this) {
      return true;
    }
    // Accepts any ClientInfo, not only this class, and reads the other side through its accessors,
    // so equality depends only on the twelve values. A null or non-ClientInfo argument fails the
    // instanceof test and yields false.
    if (o instanceof ClientInfo) {
      ClientInfo that = (ClientInfo) o;
      // Each clause is a null-safe comparison: two nulls match, null against a value does not
      // match, and otherwise equals decides. The && chain stops at the first attribute that
      // differs.
      return ((this.sdkVersion == null) ? (that.sdkVersion() == null) : this.sdkVersion.equals(that.sdkVersion()))
           && ((this.model == null) ? (that.model() == null) : this.model.equals(that.model()))
           && ((this.hardware == null) ? (that.hardware() == null) : this.hardware.equals(that.hardware()))
           && ((this.device == null) ? (that.device() == null) : this.device.equals(that.device()))
           && ((this.product == null) ? (that.product() == null) : this.product.equals(that.product()))
           && ((this.osBuild == null) ? (that.osBuild() == null) : this.osBuild.equals(that.osBuild()))
           && ((this.manufacturer == null) ? (that.manufacturer() == null) : this.manufacturer.equals(that.manufacturer()))
           && ((this.fingerprint == null) ? (that.fingerprint() == null) : this.fingerprint.equals(that.fingerprint()))
           && ((this.locale == null) ? (that.locale() == null) : this.locale.equals(that.locale()))
           && ((this.country == null) ? (that.country() == null) : this.country.equals(that.country()))
           && ((this.mccMnc == null) ? (that.mccMnc() == null) : this.mccMnc.equals(that.mccMnc()))
           && ((this.applicationBuild == null) ? (that.applicationBuild() == null) : this.applicationBuild.equals(that.applicationBuild()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in the same order that equals compares them: multiply by 1000003, then XOR
    // in the field's hash, with null contributing 0. For example, with sdkVersion 5 the first step
    // gives 1 * 1000003 = 1000003, then 1000003 ^ 5 = 1000006. Later multiplications overflow and
    // wrap in int arithmetic, which only has to stay deterministic. Objects that are equal here
    // hold the same values, so they get the same hash.
    int h = 1;
    h *= 1000003;
    h ^= (sdkVersion == null) ? 0 : sdkVersion.hashCode();
    h *= 1000003;
    h ^= (model == null) ? 0 : model.hashCode();
    h *= 1000003;
    h ^= (hardware == null) ? 0 : hardware.hashCode();
    h *= 1000003;
    h ^= (device == null) ? 0 : device.hashCode();
    h *= 1000003;
    h ^= (product == null) ? 0 : product.hashCode();
    h *= 1000003;
    h ^= (osBuild == null) ? 0 : osBuild.hashCode();
    h *= 1000003;
    h ^= (manufacturer == null) ? 0 : manufacturer.hashCode();
    h *= 1000003;
    h ^= (fingerprint == null) ? 0 : fingerprint.hashCode();
    h *= 1000003;
    h ^= (locale == null) ? 0 : locale.hashCode();
    h *= 1000003;
    h ^= (country == null) ? 0 : country.hashCode();
    h *= 1000003;
    h ^= (mccMnc == null) ? 0 : mccMnc.hashCode();
    h *= 1000003;
    h ^= (applicationBuild == null) ? 0 : applicationBuild.hashCode();
    return h;
  }

  /**
   * Mutable accumulator for the twelve attributes, all starting as null. Each setter overwrites
   * one field and returns this so calls can be chained. A second call for the same attribute
   * replaces the earlier value.
   */
  static final class Builder extends ClientInfo.Builder {
    private Integer sdkVersion;

    private String model;

    private String hardware;

    private String device;

    private String product;

    private String osBuild;

    private String manufacturer;

    private String fingerprint;

    private String locale;

    private String country;

    private String mccMnc;

    private String applicationBuild;

    @Override
    public ClientInfo.Builder setSdkVersion(@Nullable Integer sdkVersion) {
      this.sdkVersion = sdkVersion;
      return this;
    }

    @Override
    public ClientInfo.Builder setModel(@Nullable String model) {
      this.model = model;
      return this;
    }

    @Override
    public ClientInfo.Builder setHardware(@Nullable String hardware) {
      this.hardware = hardware;
      return this;
    }

    @Override
    public ClientInfo.Builder setDevice(@Nullable String device) {
      this.device = device;
      return this;
    }

    @Override
    public ClientInfo.Builder setProduct(@Nullable String product) {
      this.product = product;
      return this;
    }

    @Override
    public ClientInfo.Builder setOsBuild(@Nullable String osBuild) {
      this.osBuild = osBuild;
      return this;
    }

    @Override
    public ClientInfo.Builder setManufacturer(@Nullable String manufacturer) {
      this.manufacturer = manufacturer;
      return this;
    }

    @Override
    public ClientInfo.Builder setFingerprint(@Nullable String fingerprint) {
      this.fingerprint = fingerprint;
      return this;
    }

    @Override
    public ClientInfo.Builder setLocale(@Nullable String locale) {
      this.locale = locale;
      return this;
    }

    @Override
    public ClientInfo.Builder setCountry(@Nullable String country) {
      this.country = country;
      return this;
    }

    @Override
    public ClientInfo.Builder setMccMnc(@Nullable String mccMnc) {
      this.mccMnc = mccMnc;
      return this;
    }

    @Override
    public ClientInfo.Builder setApplicationBuild(@Nullable String applicationBuild) {
      this.applicationBuild = applicationBuild;
      return this;
    }

    @Override
    public ClientInfo build() {
      // Takes a snapshot of the current values. The builder can be changed or reused afterwards
      // without affecting objects it has already built. Calling build() before any setter gives an
      // instance whose attributes are all null.
      return new AndroidClientInfo(
          this.sdkVersion,
          this.model,
          this.hardware,
          this.device,
          this.product,
          this.osBuild,
          this.manufacturer,
          this.fingerprint,
          this.locale,
          this.country,
          this.mccMnc,
          this.applicationBuild);
    }
  }

}
