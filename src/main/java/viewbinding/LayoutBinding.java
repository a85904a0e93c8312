package viewbinding;

/**
 * Marks a class that holds the views bound from one layout.
 */
public interface LayoutBinding {
}
