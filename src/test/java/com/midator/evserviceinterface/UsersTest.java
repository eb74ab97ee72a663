/*
 * Checks how the client looks up and removes enrolled users, then does the same for registered
 * users. Each test first stores the names alice and bob under one key and then connects. It then
 * checks the list order and membership, removes one name, checks the error for a name that was
 * never stored, and finally removes all names.
 */
package com.midator.evserviceinterface;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.midator.evserviceinterface.client.EVServiceException;

import org.junit.Test;

/** Jobs 6 and 7: the service's enrolled and registered users. */
public class UsersTest extends ClientTestBase {

    @Test
    public void looksUpAndRemovesEnrolledUsers() throws Exception {
        storeUsers("enrolled", "alice", "bob");
        connect();
        // The names come back in the order they were stored, alice before bob.
        assertArrayEquals(new String[] {"alice", "bob"}, client.getEnrolledUsers());
        assertTrue(client.isUserEnrolled("alice"));
        assertFalse(client.isUserEnrolled("carol"));
        client.removeUser("alice");
        assertArrayEquals(new String[] {"bob"}, client.getEnrolledUsers());
        // Removing a name that is not stored must throw; fail() catches the case where the call
        // returns without an exception.
        try {
            client.removeUser("carol");
            fail();
        } catch (EVServiceException expected) {
            assertEquals("User carol is not enrolled", expected.getMessage());
        }
        client.removeAllUsers();
        // Once all users are removed, the lookup gives an empty array rather than null.
        assertArrayEquals(new String[0], client.getEnrolledUsers());
    }

    @Test
    public void looksUpAndRemovesRegisteredUsers() throws Exception {
        storeUsers("registered", "alice", "bob");
        connect();
        assertArrayEquals(new String[] {"alice", "bob"}, client.getRegisteredUsers());
        assertTrue(client.isUserRegistered("bob"));
        assertFalse(client.isUserRegistered("carol"));
        client.unregisterUser("bob");
        assertArrayEquals(new String[] {"alice"}, client.getRegisteredUsers());
        // The message here names the user and ends in registered instead of enrolled.
        try {
            client.unregisterUser("carol");
            fail();
        } catch (EVServiceException expected) {
            assertEquals("User carol is not registered", expected.getMessage());
        }
        client.unregisterAllUsers();
        assertArrayEquals(new String[0], client.getRegisteredUsers());
    }
}
