/*
 * Empty Fragment subclass that adds no behaviour of its own.
 */
package unnamed

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {
}
