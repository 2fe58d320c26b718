// Stand-in for the Facebook ad library's ad type, as handed to listener callbacks.
package com.facebook.ads;

public interface a {
}
