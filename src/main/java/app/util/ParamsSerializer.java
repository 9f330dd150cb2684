/*
 * Has no members beyond the default constructor.
 */
package app.util;

public class ParamsSerializer {
}
