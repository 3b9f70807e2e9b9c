/*
 * Checks that the shared Apache Thrift structs and the app's Thrifty structs read each other's
 * bytes. acrossAndBack carries a shared struct into the app's type and back with the binary
 * protocol. It requires the result to equal the original, so a field dropped on either side fails
 * it. One test round-trips a shared struct through both the binary and tuple protocols. The last
 * test writes reply envelopes field by field with TBinaryProtocol, so the app's v1 reply types
 * must read events written by the shared EventItem.
 */
package org.valrivik.plugin;

import org.apache.thrift.TBase;
import org.apache.thrift.TDeserializer;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TMemoryBuffer;
import org.junit.Test;
import org.valrivik.platform.android.io.ThriftySerializer;
import org.valrivik.plugin.events.shared.EventChild2;
import org.valrivik.plugin.events.shared.EventChildConfig2;
import org.valrivik.plugin.events.shared.EventItem;
import org.valrivik.plugin.events.shared.EventItem2;
import org.valrivik.plugin.events.shared.EventItemDetails2;
import org.valrivik.plugin.events.shared.EventItemLink2;
import org.valrivik.plugin.events.shared.EventThumbnailConfig2;
import org.valrivik.plugin.events.shared.EventThumbnailStyle;
import org.valrivik.plugin.events.thrift.EventItemReply;
import org.valrivik.plugin.events.thrift.EventPoolReply;
import org.valrivik.plugin.food.shared.EpflMeal;
import org.valrivik.plugin.food.shared.EpflRating;
import org.valrivik.plugin.food.shared.EpflRestaurant;
import org.valrivik.plugin.food.shared.MealType;
import org.valrivik.plugin.food.shared.PriceTarget;
import org.valrivik.plugin.transport.shared.TransportConnection;
import org.valrivik.plugin.transport.shared.TransportStation;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

/**
 * The app's Thrifty structs and the shared Apache-Thrift ones read each other's bytes.
 */
public class WireStructsTest {

    /** Shared struct → bytes → the app's struct (checked) → bytes → shared struct, equal to the first. */
    private static <S extends TBase<S, ?>, T> T acrossAndBack(S shared, S empty, ThriftySerializer<T> app) throws Exception {
        // The shared struct is written as binary bytes, which the app's adapter then parses.
        T read = app.fromByteArray(new TSerializer(new TBinaryProtocol.Factory()).serialize(shared));
        // The app writes its own copy back out, and those bytes fill `empty` in place, so callers
        // must pass a fresh instance.
        new TDeserializer(new TBinaryProtocol.Factory()).deserialize(empty, app.toByteArray(read));
        // Equality covers every field set on the shared struct, so a field the app lost or changed
        // shows up here.
        assertEquals(shared, empty);
        return read;
    }

    @Test
    public void anEventItemCrossesWithItsChildrenDetailsLinksAndConfigs() throws Exception {
        EventItem2 item = new EventItem2().setId("e1").setTitle("Concert").setSubtitle("Tonight").setHtmlBody("<p>Hi</p>")
                .setThumbnailConfig(new EventThumbnailConfig2(EventThumbnailStyle.CIRCLE_LEFT, 0.25, 80))
                .setDetails(Collections.singletonList(new EventItemDetails2(Arrays.asList(
                        new EventItemLink2("Map").setUrl("https://example.org/map"), new EventItemLink2("Room 1")))
                        .setSectionTitle("Where")))
                .setChildrenPools(Collections.singletonList(new EventChild2("p1").setTitle("Talks").setOverrideLink("valrivik://x")))
                .setChildrenConfig(new EventChildConfig2().setThumbnailStyle(EventThumbnailStyle.RECTANGLE)
                        .setMinWidth(120).setMaxLinesTitle(2).setMaxLinesSubtitle(1))
                .setAllowMarkFavorite(true).setReminderLimitInSeconds(3600);
        // The app's types share simple names with the imported shared ones, hence the full package
        // names.
        org.valrivik.plugin.events.thrift.EventItem2 read = acrossAndBack(item, new EventItem2(),
                new ThriftySerializer<>(org.valrivik.plugin.events.thrift.EventItem2.ADAPTER));
        assertEquals("Concert", read.title);
        // Enums cross by their wire value and land on the app's constant of the same name.
        assertEquals(org.valrivik.plugin.events.thrift.EventThumbnailStyle.CIRCLE_LEFT, read.thumbnailConfig.thumbnailStyle);
        // The first link has a URL and the second, "Room 1", has none, so an optional field
        // crosses both set and unset.
        assertEquals("https://example.org/map", read.details.get(0).links.get(0).url);
        assertEquals("valrivik://x", read.childrenPools.get(0).overrideLink);
        assertEquals(Integer.valueOf(120), read.childrenConfig.minWidth);
    }

    @Test
    public void aRestaurantCrossesWithItsMealsAndRatings() throws Exception {
        // The meal carries a map keyed by an enum, a list of enums and a nested rating, so all
        // three wire shapes are exercised.
        EpflMeal meal = new EpflMeal(7L, "Lasagne", "With salad", Collections.singletonMap(PriceTarget.STUDENT, 6.5),
                Collections.singletonList(MealType.PASTA), new EpflRating(0.75, 4)).setMCategory("Pasta");
        EpflRestaurant restaurant = new EpflRestaurant().setRId(3).setRName("North")
                .setRMeals(Collections.singletonList(meal)).setRRating(new EpflRating(0.5, 10)).setRPictureUrl("https://example.org/n.png");
        org.valrivik.plugin.food.thrift.EpflRestaurant read = acrossAndBack(restaurant, new EpflRestaurant(),
                new ThriftySerializer<>(org.valrivik.plugin.food.thrift.EpflRestaurant.ADAPTER));
        assertEquals(Double.valueOf(6.5), read.rMeals.get(0).mPrices.get(org.valrivik.plugin.food.thrift.PriceTarget.STUDENT));
        assertEquals(Integer.valueOf(4), read.rMeals.get(0).mRating.voteCount);
        assertEquals(Integer.valueOf(10), read.rRating.voteCount);
    }

    @Test
    public void aConnectionRoundTripsInBothProtocols() throws Exception {
        TransportConnection connection = new TransportConnection().setDeparture(new TransportStation("Lausanne"))
                .setArrival(new TransportStation("Geneva")).setFoot(false).setLineName("IR 15").setArrivalTime(1700000000000L);
        // The tuple protocol writes no field ids, only a bitset of which optional fields are set,
        // so it only works where both sides share one schema; here both sides are the same shared
        // class.
        for (TProtocolFactory protocol : Arrays.asList(new TBinaryProtocol.Factory(), new TTupleProtocol.Factory())) {
            TransportConnection back = new TransportConnection();
            new TDeserializer(protocol).deserialize(back, new TSerializer(protocol).serialize(connection));
            assertEquals(connection, back);
        }
    }

    @Test
    public void v1RepliesReadEventsWrittenByTheSharedEventItem() throws Exception {
        EventItem event = new EventItem(42).setEventTitle("Lecture").setEventTags(Arrays.asList("a", "b"))
                .setChildrenPools(Collections.singletonList(5L)).setHideTitle(true);

        // an item reply: status, the event, and a children pool with a field the app does not know
        TMemoryBuffer buffer = new TMemoryBuffer(256);
        // TBinaryProtocol's writeStructBegin, writeFieldEnd, writeMapEnd and writeStructEnd write
        // nothing, so the hand-written bytes leave the end calls out and the struct names never
        // reach the wire; only writeFieldStop ends a struct.
        TBinaryProtocol out = new TBinaryProtocol(buffer);
        out.writeStructBegin(new TStruct("EventItemReply"));
        out.writeFieldBegin(new TField("status", TType.I32, (short) 1));
        out.writeI32(200);
        out.writeFieldBegin(new TField("eventItem", TType.STRUCT, (short) 2));
        // The shared EventItem writes its own fields and its own stop, so the envelope continues
        // with field 3 right after it.
        event.write(out);
        out.writeFieldBegin(new TField("childrenPools", TType.MAP, (short) 3));
        // One entry follows, with an i64 key 5 mapped to an EventPool struct.
        out.writeMapBegin(new TMap(TType.I64, TType.STRUCT, 1));
        out.writeI64(5);
        out.writeStructBegin(new TStruct("EventPool"));
        // The app's reader has to skip this field by its wire type to reach the stops that follow;
        // only the pool's key is checked afterwards.
        out.writeFieldBegin(new TField("poolTitle", TType.STRING, (short) 3));
        out.writeString("Talks");
        // The first stop ends the EventPool and the second ends EventItemReply.
        out.writeFieldStop();
        out.writeFieldStop();
        // getArray returns the whole 256-byte backing array; reading ends at the outer stop, so
        // the unused tail is never parsed.
        EventItemReply itemReply = new ThriftySerializer<>(EventItemReply.ADAPTER).fromByteArray(buffer.getArray());
        assertEquals("Lecture", itemReply.eventItem.eventTitle);
        assertEquals(Arrays.asList("a", "b"), itemReply.eventItem.eventTags);
        assertEquals(Collections.singleton(5L), itemReply.childrenPools.keySet());

        // a pool reply: status and its children items
        buffer = new TMemoryBuffer(256);
        out = new TBinaryProtocol(buffer);
        out.writeStructBegin(new TStruct("EventPoolReply"));
        out.writeFieldBegin(new TField("status", TType.I32, (short) 1));
        out.writeI32(200);
        // No field 2 is written here; the reply carries only status and childrenItems.
        out.writeFieldBegin(new TField("childrenItems", TType.MAP, (short) 3));
        out.writeMapBegin(new TMap(TType.I64, TType.STRUCT, 1));
        // 42 is the key the assertions look up; the eventId they compare comes from the event's
        // own bytes.
        out.writeI64(42);
        event.write(out);
        out.writeFieldStop();
        EventPoolReply poolReply = new ThriftySerializer<>(EventPoolReply.ADAPTER).fromByteArray(buffer.getArray());
        assertEquals(Long.valueOf(42), poolReply.childrenItems.get(42L).eventId);
        // hideTitle, set on the shared item, arrives intact through the nested map.
        assertEquals(Boolean.TRUE, poolReply.childrenItems.get(42L).hideTitle);
    }
}
