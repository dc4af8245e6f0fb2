// Stand-in for Amazon's SDK.
package com.amazon.inapp.purchasing;

public record Offset(String value) {

	@Override
	public String toString() {
		return value;
	}
}
