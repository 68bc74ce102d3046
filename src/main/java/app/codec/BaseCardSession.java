/*
 * A session type that adds nothing to the timed record it extends.
 */
package app.codec;

public class BaseCardSession extends TimedRecord
{

}
