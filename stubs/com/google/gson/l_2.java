// Stand-in for the JSON library's I/O exception.
package com.google.gson;

public class l_2 extends RuntimeException {
    public l_2(String message) {
        super(message);
    }
}
