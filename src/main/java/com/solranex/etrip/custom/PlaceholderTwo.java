/*
 * Empty package-private class with no members or behaviour.
 */
package com.solranex.etrip.custom;

class PlaceholderTwo {
}
