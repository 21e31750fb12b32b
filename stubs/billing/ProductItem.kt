// Stand-in for the product the app's billing wrapper lists (Play Billing's ProductDetails, not on
// Maven Central): its id and its price as the store formats it.
package billing

class ProductItem(val productId: String, val formattedPrice: String)
