// Stand-in for the support library's event listener marker.
package events;

public interface EventListener {
}
