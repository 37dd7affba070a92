/*
 * Describes the User entity's schema to ObjectBox and returns a BoxStoreBuilder for it. getModel
 * records the highest entity, index and relation ids in use, then adds User with its sixteen
 * properties and serialises the whole model. builder pairs that model with User_, so the store can
 * map each stored property to a User field through the matching ids.
 */
package com.syrefen.aikeyboard.base.db.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(User_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Entity id 1 is the only entity declared below. Index and relation ids stay 0 because
        // none are defined.
        modelBuilder.lastEntityId(1, 4452619653588864845L);
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        buildEntityUser(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityUser(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("User");
        // The last property id, 16, is scenarioName on the final property line below. A new
        // property needs an id above 16 and an updated last id here.
        entityBuilder.id(1, 4452619653588864845L).lastPropertyId(16, 7035371058705422883L);
        // Each User is created with its no-argument constructor, so User must keep one.
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        // id is the key property. NON_PRIMITIVE_TYPE matches the Long field, and
        // ID_SELF_ASSIGNABLE allows a User whose id is already set to be stored under that id.
        entityBuilder.property("id", PropertyType.Long).id(1, 6841684271976053889L)
                .flags(PropertyFlags.ID | PropertyFlags.NON_PRIMITIVE_TYPE | PropertyFlags.ID_SELF_ASSIGNABLE);
        entityBuilder.property("phone", PropertyType.String).id(2, 7871750347764912234L);
        entityBuilder.property("code", PropertyType.String).id(3, 939436543220123314L);
        entityBuilder.property("birthday", PropertyType.String).id(4, 4625762480439842060L);
        entityBuilder.property("constellation", PropertyType.String).id(5, 8806139537374910756L);
        entityBuilder.property("gender", PropertyType.Int).id(6, 4613124245302163635L);
        entityBuilder.property("scenarioId", PropertyType.Int).id(7, 3177295681606180705L);
        entityBuilder.property("vipFlag", PropertyType.Int).id(8, 7578627450973367587L);
        entityBuilder.property("onlineFlag", PropertyType.Int).id(9, 8305862045880972029L);
        entityBuilder.property("nickName", PropertyType.String).id(10, 422820834812550519L);
        entityBuilder.property("avatar", PropertyType.String).id(11, 851574364555038152L);
        entityBuilder.property("userRole", PropertyType.String).id(12, 7914915122293045798L);
        entityBuilder.property("freeCount", PropertyType.Int).id(13, 8213240179247141934L);
        // A Long rather than an int, so it is marked non-primitive and may be absent, unlike the
        // int properties above.
        entityBuilder.property("expirationTime", PropertyType.Long).id(14, 7265164891228587428L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("createTime", PropertyType.String).id(15, 5052545853645364942L);
        entityBuilder.property("scenarioName", PropertyType.String).id(16, 7035371058705422883L);
        entityBuilder.entityDone();
    }
}
