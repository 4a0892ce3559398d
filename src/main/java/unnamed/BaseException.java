/*
 * Gives subclasses value semantics keyed on one name that the constructor rejects when null. Two
 * instances are equal only when they are the same concrete class with equal names; they hash from
 * the name and print as it.
 */
package unnamed;

import org.jsoup.helper.Validate;

public abstract class BaseException {

	public final String name;

	public BaseException(final String name) {
		Validate.notNull(name);
		this.name = name;
	}

	public final boolean equals(final Object o) {
		boolean result = true;

		if(this == o) {
			return true;
		}
		else if(o == null) {
			return false;
		}
		else if(this.getClass() != o.getClass()) {
			return false;
		}
		else {
			final String oName = ((BaseException)o).name;
			final String name = this.name;
			if(name == null) {
				if(oName != null) {
					result = false;
				}
			}
			else {
				result = this.name.equals(oName);
			}

			return result;
		}
	}

	public final int hashCode() {
		final int prime = 31;
		final String name = this.name;
		// Example: for name "a", whose hash is 97, this gives 31 + 97 = 128.
		final int result = prime + (name == null ? 0 : name.hashCode());

		return result;
	}

	public final String toString() {
		return this.name;
	}
}
