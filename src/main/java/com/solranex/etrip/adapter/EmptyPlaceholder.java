/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.solranex.etrip.adapter;

class EmptyPlaceholder {
}
