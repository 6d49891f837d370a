/*
 * Holds the service, characteristic and descriptor UUIDs that enableNotification looks up on a
 * connected device.
 */
package app.bluetooth;

import java.util.UUID;

public class GattUuids {
    public static UUID serviceUuid = UUID.fromString("");
    public static UUID characteristicUuid = UUID.fromString("");
    public static UUID descriptorUuid = UUID.fromString("");
}
