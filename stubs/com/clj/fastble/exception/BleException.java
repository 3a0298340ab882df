// Stands in for FastBle's com.clj.fastble.exception.BleException (library not on any registry):
// the failure handed to the fastble callbacks.
package com.clj.fastble.exception;

import java.io.Serializable;

public abstract class BleException implements Serializable {

    private final String description;

    protected BleException(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
