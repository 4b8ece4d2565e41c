/*
 * Narrows MigrationsFactory to a contract whose create returns an array of Migration objects.
 */
package net.calmelor.partner.common.data.database.factory;

import database.MigrationsFactory;

import migration.Migration;

public interface CommonDatabaseMigrationsFactory extends MigrationsFactory {
    @Override
    Migration[] create();
}
