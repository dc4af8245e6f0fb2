// Stand-in for Amazon's SDK.
package com.amazon.inapp.purchasing;

public record Receipt(String getSku) {
}
