// Stand-in for the Baidu location SDK (com.baidu.location), which no reachable Maven repository
// serves: the address parts of a fix, filled from Android's Geocoder.
package com.baidu.location;

public class Address {
    public String province;
    public String city;
    public String district;
    public String street;
    public String streetNumber;
}
