// Stand-in for the image library's options.
package com.bumptech.glide;

import java.util.HashMap;
import java.util.Map;

public class g_2 {
    public final Map<String, Object> a = new HashMap<>();
}
