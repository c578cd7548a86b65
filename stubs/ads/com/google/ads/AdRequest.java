// Stand-in for the ad SDK's AdRequest (the ad service is not rebuilt here): a request with no targeting.
package com.google.ads;

public class AdRequest
{
}
