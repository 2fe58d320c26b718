// Stand-in for the Facebook ad library's ad error, as handed to the error callback.
package com.facebook.ads;

public class b {
}
