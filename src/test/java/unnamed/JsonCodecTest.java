/*
 * Encodes a bean with JsonEncoder and decodes it with JsonDecoder, then compares each field. The
 * bean covers strings, primitives, an enum, a list, an enum set, a map and a long array.
 */
package unnamed;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;

/** A bean with a list, a set of enums, a map and an array goes to JSON and back. */
public class JsonCodecTest {

    enum Gear { MANUAL, AUTO }

    /**
     * Plain fields with no getters or setters, so the codec has to read and write the fields
     * directly.
     */
    static class Car {
        String plate;
        int seats;
        double price;
        Gear gear;
        List<String> tags;
        Set<Gear> gears;
        Map<String, Integer> mileage;
        long[] trips;
    }

    @Test
    public void beanRoundTrip() {
        Car car = new Car();
        // Includes non-ASCII characters, so the string must survive encoding unchanged.
        car.plate = "粤A12345";
        car.seats = 5;
        car.price = 99.5;
        car.gear = Gear.AUTO;
        car.tags = Arrays.asList("suv", "new");
        // Set.equals compares only the elements, so the decoder may build any Set type.
        car.gears = EnumSet.of(Gear.MANUAL, Gear.AUTO);
        car.mileage = Collections.singletonMap("city", 120);
        car.trips = new long[] {3L, 4000000000L};

        String json = JsonEncoder.toJson(car);
        Car back = (Car) JsonDecoder.fromJson(json, Car.class);

        assertEquals(car.plate, back.plate);
        assertEquals(5, back.seats);
        // A delta of 0 demands that 99.5 comes back exactly.
        assertEquals(99.5, back.price, 0);
        assertEquals(Gear.AUTO, back.gear);
        assertEquals(car.tags, back.tags);
        assertEquals(car.gears, back.gears);
        assertEquals(car.mileage, back.mileage);
        assertEquals(4000000000L, back.trips[1]);
    }
}
