// Stand-in for the Facebook Audience Network SDK: the error a load ends in when nothing fills.
package com.facebook.ads;

public class AdError {
}
