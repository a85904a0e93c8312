/*
 * Three-argument function whose one method returns a kotlin Triple.
 */
package functional;

import kotlin.Triple;

public interface TripleMapper<Starting, Next, Last, Return> {
    Triple apply(Starting starting, Next next, Last last);
}
