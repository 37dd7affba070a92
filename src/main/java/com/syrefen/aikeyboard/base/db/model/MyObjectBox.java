package com.syrefen.aikeyboard.base.db.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {

    /**
     * Registers the User entity with the schema below; used to build the app's BoxStore.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(User_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Each pair is a local id and a uid; they must stay unchanged to match the schema of data
        // already stored.
        modelBuilder.lastEntityId(1, 4452619653588864845L);
        // The model has no indexes or relations, hence zeros.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        buildEntityUser(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityUser(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("User");
        // lastPropertyId must name the highest property, here 16, scenarioName.
        entityBuilder.id(1, 4452619653588864845L).lastPropertyId(16, 7035371058705422883L);
        entityBuilder.flags(1);
        // Type codes agree with User_: 6 for Long, 9 for String, 5 for int.
        entityBuilder.property("id", 6).id(1, 6841684271976053889L).flags(131);
        entityBuilder.property("phone", 9).id(2, 7871750347764912234L);
        entityBuilder.property("code", 9).id(3, 939436543220123314L);
        entityBuilder.property("birthday", 9).id(4, 4625762480439842060L);
        entityBuilder.property("constellation", 9).id(5, 8806139537374910756L);
        entityBuilder.property("gender", 5).id(6, 4613124245302163635L);
        entityBuilder.property("scenarioId", 5).id(7, 3177295681606180705L);
        entityBuilder.property("vipFlag", 5).id(8, 7578627450973367587L);
        entityBuilder.property("onlineFlag", 5).id(9, 8305862045880972029L);
        entityBuilder.property("nickName", 9).id(10, 422820834812550519L);
        entityBuilder.property("avatar", 9).id(11, 851574364555038152L);
        entityBuilder.property("userRole", 9).id(12, 7914915122293045798L);
        entityBuilder.property("freeCount", 5).id(13, 8213240179247141934L);
        entityBuilder.property("expirationTime", 6).id(14, 7265164891228587428L).flags(2);
        entityBuilder.property("createTime", 9).id(15, 5052545853645364942L);
        entityBuilder.property("scenarioName", 9).id(16, 7035371058705422883L);
        entityBuilder.entityDone();
    }
}
