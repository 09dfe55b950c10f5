// Stand-in for the HTTP library's network route.
package net;

public class NetworkRoute {
}
