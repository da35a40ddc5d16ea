/*
 * Stores a record holding a single enabled flag. The flag starts true, so a new instance counts as
 * enabled until setEnabled(false) is called.
 */
package com.jalvadex.wxd.base.push;

import com.jalvadex.base.model.SdbRecord;

public class PushSettings extends SdbRecord {
    
    private boolean enabled = true;
    
    public PushSettings() {
        
    }
    
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    
    public boolean isEnabled() {
        return enabled;
    }
}
