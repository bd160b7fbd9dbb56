// Stand-in for Google Play Billing's ProductDetails (com.android.billingclient.api.ProductDetails, R8 name k_2):
// a product from the stand-in catalogue in c_2, with its subscription offers and price phases. No Play service.
package com.android.billingclient.api;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** A product as the product-details query answers it: id, type, offers. */
public final class k_2 {
    /** The product JSON (the flow reads "packageName" from it). */
    public final JSONObject b;
    /** Product id. */
    public final String c;
    /** Product type ("subs"). */
    public final String d;
    /** SKU details token (empty here). */
    public final String f;
    /** Serialized doc id (empty here). */
    public final String g;
    /** Subscription offers. */
    public final List<SubscriptionOfferDetails> h;

    k_2(String productId, String productType, List<SubscriptionOfferDetails> offers) {
        JSONObject json = new JSONObject();
        try {
            json.put("productId", productId);
            json.put("type", productType);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        this.b = json;
        this.c = productId;
        this.d = productType;
        this.f = "";
        this.g = "";
        this.h = offers;
    }

    /** One-time purchase offer: none for a subscription. */
    public OneTimePurchaseOfferDetails a() {
        return null;
    }

    public String getProductId() {
        return c;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return h;
    }

    @Override
    public String toString() {
        return "ProductDetails{productId='" + c + "', type='" + d + "', offers=" + h + "}";
    }

    /** One-time purchase offer (never made for subscriptions). */
    public static final class OneTimePurchaseOfferDetails {
        /** Offer token. */
        public final String a;

        OneTimePurchaseOfferDetails(String offerToken) {
            this.a = offerToken;
        }
    }

    /** A subscription offer: its token and its price phases. */
    public static final class SubscriptionOfferDetails {
        /** Offer token. */
        public final String a;
        /** Price phases. */
        public final PricingPhases b;

        SubscriptionOfferDetails(String offerToken, PricingPhases pricingPhases) {
            this.a = offerToken;
            this.b = pricingPhases;
        }

        public PricingPhases getPricingPhases() {
            return b;
        }

        @Override
        public String toString() {
            return "SubscriptionOfferDetails{offerToken='" + a + "', phases=" + b.a + "}";
        }
    }

    /** The price phases of an offer, in order. */
    public static final class PricingPhases {
        /** The phases. */
        public final List<PricingPhase> a;

        PricingPhases(List<PricingPhase> phases) {
            this.a = phases;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return a;
        }
    }

    /** One price phase: amount in micros and ISO currency code. */
    public static final class PricingPhase {
        /** Price in micros. */
        public final long b;
        /** ISO 4217 currency code. */
        public final String c;

        PricingPhase(long priceAmountMicros, String priceCurrencyCode) {
            this.b = priceAmountMicros;
            this.c = priceCurrencyCode;
        }

        public long getPriceAmountMicros() {
            return b;
        }

        public String getPriceCurrencyCode() {
            return c;
        }

        @Override
        public String toString() {
            return b + " " + c;
        }
    }
}
