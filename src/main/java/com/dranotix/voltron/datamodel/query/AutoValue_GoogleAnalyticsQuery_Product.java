/*
 * Holds the values of one purchased item and builds them through a fluent Builder that refuses to
 * create an instance while any of the seven properties is null. Callers call the setters and then
 * build. build reports every missing property at once, and only then passes the values to the
 * private constructor. Because of that check, every instance holds non-null fields. equals and
 * hashCode can therefore call methods on them directly. Equality is by value against any Product
 * implementation, comparing all seven properties in declaration order.
 */
package com.dranotix.voltron.datamodel.query;

final class AutoValue_GoogleAnalyticsQuery_Product extends GoogleAnalyticsQuery.Product {

  /**
   * Every field is non-null in any instance, because the constructor is private and only
   * Builder.build calls it, after rejecting nulls.
   */
  private final String productName;
  private final String productID;
  private final Double unitPrice;
  private final Integer quantity;
  private final String majorCategory;
  private final String ticketType;
  private final Double fees;

  private AutoValue_GoogleAnalyticsQuery_Product(
      String productName,
      String productID,
      Double unitPrice,
      Integer quantity,
      String majorCategory,
      String ticketType,
      Double fees) {
    this.productName = productName;
    this.productID = productID;
    this.unitPrice = unitPrice;
    this.quantity = quantity;
    this.majorCategory = majorCategory;
    this.ticketType = ticketType;
    this.fees = fees;
  }

  @Override
  String productName() {
    return productName;
  }

  @Override
  String productID() {
    return productID;
  }

  @Override
  Double unitPrice() {
    return unitPrice;
  }

  @Override
  Integer quantity() {
    return quantity;
  }

  @Override
  String majorCategory() {
    return majorCategory;
  }

  @Override
  String ticketType() {
    return ticketType;
  }

  @Override
  Double fees() {
    return fees;
  }

  @Override
  public String toString() {
    return "Product{"
        + "productName=" + productName + ", "
        + "productID=" + productID + ", "
        + "unitPrice=" + unitPrice + ", "
        + "quantity=" + quantity + ", "
        + "majorCategory=" + majorCategory + ", "
        + "ticketType=" + ticketType + ", "
        + "fees=" + fees
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // After the identity check, any Product implementation can compare equal, not only this class,
    // as long as all seven values match.
    if (o == this) {
      return true;
    }
    if (o instanceof GoogleAnalyticsQuery.Product) {
      GoogleAnalyticsQuery.Product that = (GoogleAnalyticsQuery.Product) o;
      // Calls equals on this side's fields without null checks, relying on build having rejected
      // nulls. The other side's values are only passed as arguments, so a null there yields false
      // rather than an exception.
      return (this.productName.equals(that.productName()))
           && (this.productID.equals(that.productID()))
           && (this.unitPrice.equals(that.unitPrice()))
           && (this.quantity.equals(that.quantity()))
           && (this.majorCategory.equals(that.majorCategory()))
           && (this.ticketType.equals(that.ticketType()))
           && (this.fees.equals(that.fees()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the seven field hashes in declaration order: multiply by 1000003, then XOR the next
    // hash, letting int overflow wrap. The first step gives 1 * 1000003 = 1000003, XOR
    // productName's hash. Changing the order of the steps changes every hash value.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= productName.hashCode();
    h$ *= 1000003;
    h$ ^= productID.hashCode();
    h$ *= 1000003;
    h$ ^= unitPrice.hashCode();
    h$ *= 1000003;
    h$ ^= quantity.hashCode();
    h$ *= 1000003;
    h$ ^= majorCategory.hashCode();
    h$ *= 1000003;
    h$ ^= ticketType.hashCode();
    h$ *= 1000003;
    h$ ^= fees.hashCode();
    return h$;
  }

  /**
   * Mutable holder whose fields stay null until set. Setters accept null and defer all checking to
   * build, and each returns this so calls can be chained.
   */
  static final class Builder extends GoogleAnalyticsQuery.Product.Builder {
    private String productName;
    private String productID;
    private Double unitPrice;
    private Integer quantity;
    private String majorCategory;
    private String ticketType;
    private Double fees;
    Builder() {
    }
    /**
     * Starts from the properties of an existing Product, so a copy with a few values changed can
     * be built. The fields take the same references the source returns.
     */
    Builder(GoogleAnalyticsQuery.Product source) {
      this.productName = source.productName();
      this.productID = source.productID();
      this.unitPrice = source.unitPrice();
      this.quantity = source.quantity();
      this.majorCategory = source.majorCategory();
      this.ticketType = source.ticketType();
      this.fees = source.fees();
    }
    @Override
    public GoogleAnalyticsQuery.Product.Builder setProductName(String productName) {
      this.productName = productName;
      return this;
    }
    @Override
    public GoogleAnalyticsQuery.Product.Builder setProductID(String productID) {
      this.productID = productID;
      return this;
    }
    @Override
    public GoogleAnalyticsQuery.Product.Builder setUnitPrice(Double unitPrice) {
      this.unitPrice = unitPrice;
      return this;
    }
    @Override
    public GoogleAnalyticsQuery.Product.Builder setQuantity(Integer quantity) {
      this.quantity = quantity;
      return this;
    }
    @Override
    public GoogleAnalyticsQuery.Product.Builder setMajorCategory(String majorCategory) {
      this.majorCategory = majorCategory;
      return this;
    }
    @Override
    public GoogleAnalyticsQuery.Product.Builder setTicketType(String ticketType) {
      this.ticketType = ticketType;
      return this;
    }
    @Override
    public GoogleAnalyticsQuery.Product.Builder setFees(Double fees) {
      this.fees = fees;
      return this;
    }
    @Override
    public GoogleAnalyticsQuery.Product build() {
      // Collects the name of every null property, each with a leading space, before failing, so
      // one exception lists all gaps. With productID and fees unset, the message reads "Missing
      // required properties: productID fees".
      String missing = "";
      if (productName == null) {
        missing += " productName";
      }
      if (productID == null) {
        missing += " productID";
      }
      if (unitPrice == null) {
        missing += " unitPrice";
      }
      if (quantity == null) {
        missing += " quantity";
      }
      if (majorCategory == null) {
        missing += " majorCategory";
      }
      if (ticketType == null) {
        missing += " ticketType";
      }
      if (fees == null) {
        missing += " fees";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Reached only when all seven properties are non-null. The builder remains usable
      // afterwards, and each further build call creates a separate instance.
      return new AutoValue_GoogleAnalyticsQuery_Product(
          this.productName,
          this.productID,
          this.unitPrice,
          this.quantity,
          this.majorCategory,
          this.ticketType,
          this.fees);
    }
  }

}
