package app.comet

/**
 * Comet message "modul_pay_retail_point_product_created". Only its type is registered. It carries no "Data" the app reads.
 */
class ProductUpdateRequest : BasePayload() {
    companion object
}
