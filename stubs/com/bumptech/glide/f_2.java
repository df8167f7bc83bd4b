// Stands in for glide's Priority (renamed): the order in which loads are run.
package com.bumptech.glide;

public enum f_2 {
    NORMAL,
    LOW
}
