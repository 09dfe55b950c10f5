// Stand-in for the JSON library's object constructor.
package com.google.gson.internal;

public interface l_2 {
    Object r();
}
