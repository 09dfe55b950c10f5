// Stand-in for the player library's loadable task.
package loading;

public interface LoadTask {
}
