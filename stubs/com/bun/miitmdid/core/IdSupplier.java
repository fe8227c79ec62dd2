// Stand-in for the MSA device-id SDK's id supplier.
package com.bun.miitmdid.core;

public interface IdSupplier {
    String getOAID();
}
