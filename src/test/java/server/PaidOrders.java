package server;

import java.lang.reflect.Field;

/**
 * Test helper: records recipes as bought for a stand-in user, as a pay service would once an
 * order is paid. The stand-in itself leaves every order unpaid.
 */
public final class PaidOrders {
    private PaidOrders() {
    }

    /** Adds the recipes to the bought list of the token's user, newest first. */
    public static void markBought(BackendServer server, String token, int... recipeIds) throws Exception {
        Field state = BackendServer.class.getDeclaredField("state");
        Field router = BackendServer.class.getDeclaredField("router");
        state.setAccessible(true);
        router.setAccessible(true);
        // The router handles each request under its own lock.
        synchronized (router.get(server)) {
            State.User user = ((State) state.get(server)).tokens.get(token);
            for (int id : recipeIds) {
                user.bought.add(0, id);
            }
        }
    }
}
