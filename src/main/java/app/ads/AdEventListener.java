/*
 * Declares no methods; MainActivity implements it and passes itself to the AdManager constructor.
 */
package app.ads;

public interface AdEventListener {
}
