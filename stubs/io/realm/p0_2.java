// Stand-in for the database library's query result list.
package io.realm;

import java.util.ArrayList;

public class p0_2<E> extends ArrayList<E> {
}
