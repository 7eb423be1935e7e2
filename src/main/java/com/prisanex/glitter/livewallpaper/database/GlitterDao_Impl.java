/*
 * Maps five wallpaper-theme entity types to the SQLite tables Particles, Sparkles, Directional,
 * ParticleCustom and DirectionalCustom through Room. The constructor builds one insertion adapter
 * per table. Each adapter pairs an INSERT OR REPLACE string with a bind method that copies the
 * entity's fields into numbered parameters, and each insert method wraps one adapter call in a
 * transaction on the shared RoomDatabase. The read methods take a pooled RoomSQLiteQuery, run it
 * through DBUtil, look up column indexes by name and turn each row back into an entity, closing
 * the cursor and releasing the query in a finally block. Booleans are stored as INTEGER 1 or 0,
 * and nullable wrapper fields are stored as SQL NULL.
 */
package com.prisanex.glitter.livewallpaper.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prisanex.glitter.livewallpaper.glitter_directional.DirectionalRoom;
import com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom_db.DirectionalCustomRoom;
import com.prisanex.glitter.livewallpaper.glitter_particle.ParticlesRoom;
import com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom_db.ParticleCustomRoom;
import com.prisanex.glitter.livewallpaper.glitter_sparkles.SparklesRoom;

import java.util.ArrayList;

public final class GlitterDao_Impl implements GlitterDao {

    /**
     * Every adapter and read method here works through this one database: the adapters are bound
     * to it in the constructor, and each DAO method opens its transaction or cursor on it.
     */
    public final RoomDatabase database;

    /**
     * Set once in the constructor and used by insertParticles. Each insert call builds the
     * statement from createQuery and fills it through bind before executing it.
     */
    public final EntityInsertionAdapter<ParticlesRoom> particlesInsertionAdapter;

    /**
     * Insertion adapter for Sparkles rows, used by insertSparkles. It binds six parameters because
     * the table has no list column.
     */
    public final EntityInsertionAdapter<SparklesRoom> sparklesInsertionAdapter;

    /**
     * Insertion adapter for Directional rows, used by insertDirectional. It has the same
     * seven-column layout as the Particles adapter, with list_directional in slot 5.
     */
    public final EntityInsertionAdapter<DirectionalRoom> directionalInsertionAdapter;

    /**
     * Insertion adapter for ParticleCustom rows, used by insertParticleCustom. Its selected field
     * is a primitive boolean, so that column never receives NULL from it.
     */
    public final EntityInsertionAdapter<ParticleCustomRoom> particleCustomInsertionAdapter;

    /**
     * Insertion adapter for DirectionalCustom rows, used by insertDirectionalCustom. Its bind
     * rules match the ParticleCustom adapter one for one.
     */
    public final EntityInsertionAdapter<DirectionalCustomRoom> directionalCustomInsertionAdapter;

    /**
     * Builds every adapter against the given database and stores the insertion ones in final
     * fields, so they exist before any insert method can run.
     */
    public GlitterDao_Impl(RoomDatabase database) {
        this.database = database;
        this.particlesInsertionAdapter = new EntityInsertionAdapter<ParticlesRoom>(database) {
            @Override
            public final String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL and passes any other id through
                // unchanged. For example, id 0 sends NULL to id_particles and id 12 sends 12. OR
                // REPLACE means a row that clashes on a unique key is removed and the new row is
                // written in its place.
                return "INSERT OR REPLACE INTO `Particles` (`id_particles`,`name_theme`,`categories`,`link_thumb`,`list_particles`,`premium`,`selected`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            // The parameter indexes must follow the column order of the INSERT string above: 1 is
            // the id and 7 is selected.
            @Override
            public final void bind(SupportSQLiteStatement statement, ParticlesRoom room) {
                // room.id is a primitive int, so it is always bound as a number. The nullif in the
                // SQL, not this line, is what turns 0 into NULL.
                statement.bindLong(1, (long) room.id);
                // Each string column binds NULL when its field is null, so a missing value is
                // stored as SQL NULL and not as an empty string.
                String name = room.name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                String categories = room.categories;
                if (categories == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, categories);
                }
                String link = room.link;
                if (link == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, link);
                }
                // The list string goes to index 5, ahead of premium and selected, to match the
                // column order of the INSERT.
                String list = room.list;
                if (list == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, list);
                }
                Boolean premium = room.premium;
                // selectedValue starts as null and is set only when room.selected is non-null, so
                // a null selected binds NULL at index 7.
                Integer selectedValue = null;
                // Converts the nullable Boolean to an INTEGER: true gives 1, false gives 0, and
                // null stays null so that index 6 receives NULL.
                Integer premiumValue = premium == null ? null : (premium.booleanValue() ? 1 : 0);
                if (premiumValue == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, (long) premiumValue.intValue());
                }
                Boolean selected = room.selected;
                if (selected != null) {
                    selectedValue = selected.booleanValue() ? 1 : 0;
                }
                if (selectedValue == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, (long) selectedValue.intValue());
                }
            }
        };
        this.sparklesInsertionAdapter = new EntityInsertionAdapter<SparklesRoom>(database) {
            @Override
            public final String createQuery() {
                // Unlike the Particles query there is no nullif here. An id of 0 is written as 0,
                // and only a null id becomes NULL.
                return "INSERT OR REPLACE INTO `Sparkles` (`id_sparkles`,`name_theme`,`categories`,`link_thumb`,`premium`,`selected`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, SparklesRoom room) {
                // room.id is an Integer in this entity. Checking it for null first avoids an
                // unboxing NullPointerException and binds NULL instead.
                if (room.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, (long) room.id.intValue());
                }

                String name = room.name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                String categories = room.categories;
                if (categories == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, categories);
                }
                String link = room.link;
                if (link == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, link);
                }
                Boolean premium = room.premium;
                Integer selectedValue = null;
                // Uses the same Boolean rule as the Particles adapter (true 1, false 0, null
                // NULL), but premium lands at index 5 and selected at 6 because there is no list
                // column.
                Integer premiumValue = premium == null ? null : (premium.booleanValue() ? 1 : 0);
                if (premiumValue == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, (long) premiumValue.intValue());
                }
                Boolean selected = room.selected;
                if (selected != null) {
                    selectedValue = selected.booleanValue() ? 1 : 0;
                }
                if (selectedValue == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, (long) selectedValue.intValue());
                }
            }
        };
        this.directionalInsertionAdapter = new EntityInsertionAdapter<DirectionalRoom>(database) {
            @Override
            public final String createQuery() {
                // Has the same seven columns and the same nullif(?, 0) id handling as the
                // Particles insert, with list_directional taking the list slot.
                return "INSERT OR REPLACE INTO `Directional` (`id_directional`,`name_theme`,`categories`,`link_thumb`,`list_directional`,`premium`,`selected`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, DirectionalRoom room) {
                // The id is a primitive int, so a 0 here reaches the nullif in the SQL and is
                // written as NULL.
                statement.bindLong(1, (long) room.id);
                String name = room.name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                String categories = room.categories;
                if (categories == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, categories);
                }
                String link = room.link;
                if (link == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, link);
                }
                String list = room.list;
                if (list == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, list);
                }
                Boolean premium = room.premium;
                Integer selectedValue = null;
                // premium and selected follow the same true 1, false 0, null NULL mapping as in
                // the Particles adapter.
                Integer premiumValue = premium == null ? null : (premium.booleanValue() ? 1 : 0);
                if (premiumValue == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, (long) premiumValue.intValue());
                }
                Boolean selected = room.selected;
                if (selected != null) {
                    selectedValue = selected.booleanValue() ? 1 : 0;
                }
                if (selectedValue == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, (long) selectedValue.intValue());
                }
            }
        };
        this.particleCustomInsertionAdapter = new EntityInsertionAdapter<ParticleCustomRoom>(database) {
            @Override
            public final String createQuery() {
                // Six parameters with no nullif, so the Integer id is written exactly as bound,
                // including 0.
                return "INSERT OR REPLACE INTO `ParticleCustom` (`id_particle_custom`,`name_theme`,`categories`,`link_thumb`,`premium`,`selected`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, ParticleCustomRoom room) {
                // A null Integer id binds NULL at index 1, and a non-null id binds its int value
                // widened to long.
                if (room.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, (long) room.id.intValue());
                }

                String name = room.name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                String categories = room.categories;
                if (categories == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, categories);
                }
                String link = room.link;
                if (link == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, link);
                }
                Boolean premium = room.premium;
                // premium is a nullable Boolean and can bind NULL, unlike selected at index 6.
                Integer premiumValue = premium == null ? null : (premium.booleanValue() ? 1 : 0);
                if (premiumValue == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, (long) premiumValue.intValue());
                }

                // selected is a primitive boolean in this entity, so index 6 always gets 1 or 0
                // and never NULL.
                statement.bindLong(6, (long) (room.selected ? 1 : 0));
            }
        };
        this.directionalCustomInsertionAdapter = new EntityInsertionAdapter<DirectionalCustomRoom>(database) {
            @Override
            public final String createQuery() {
                // This has the same six-column shape as the ParticleCustom insert, with no nullif
                // on id_directional_custom.
                return "INSERT OR REPLACE INTO `DirectionalCustom` (`id_directional_custom`,`name_theme`,`categories`,`link_thumb`,`premium`,`selected`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, DirectionalCustomRoom room) {
                // A null id binds NULL. Any other id binds as a long.
                if (room.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, (long) room.id.intValue());
                }

                String name = room.name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                String categories = room.categories;
                if (categories == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, categories);
                }
                String link = room.link;
                if (link == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, link);
                }
                Boolean premium = room.premium;
                Integer premiumValue = premium == null ? null : (premium.booleanValue() ? 1 : 0);
                if (premiumValue == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, (long) premiumValue.intValue());
                }

                // The primitive boolean selected always binds 1 or 0 here too.
                statement.bindLong(6, (long) (room.selected ? 1 : 0));
            }
        };
        // Delete and update adapters are created but not kept or used by any query.
        new EntityDeletionOrUpdateAdapter<ParticlesRoom>(database) {
            @Override
            public final String createQuery() {
                // Deletes by primary key only. bind supplies just the id, so the entity's other
                // fields have no effect on which row goes.
                return "DELETE FROM `Particles` WHERE `id_particles` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, ParticlesRoom room) {
                // The primitive id is bound with no nullif, so an entity with id 0 matches only a
                // row whose id_particles is 0.
                statement.bindLong(1, (long) room.id);
            }
        };
        new EntityDeletionOrUpdateAdapter<SparklesRoom>(database) {
            @Override
            public final String createQuery() {
                return "DELETE FROM `Sparkles` WHERE `id_sparkles` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, SparklesRoom room) {
                // A null id binds NULL, and in SQL id = NULL is never true, so such an entity
                // deletes no row.
                if (room.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, (long) room.id.intValue());
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<DirectionalRoom>(database) {
            @Override
            public final String createQuery() {
                // Deletes one Directional row matched by id_directional.
                return "DELETE FROM `Directional` WHERE `id_directional` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, DirectionalRoom room) {
                // The primitive int id is bound directly as the only parameter.
                statement.bindLong(1, (long) room.id);
            }
        };
        new EntityDeletionOrUpdateAdapter<ParticleCustomRoom>(database) {
            @Override
            public final String createQuery() {
                // Deletes one ParticleCustom row matched by id_particle_custom.
                return "DELETE FROM `ParticleCustom` WHERE `id_particle_custom` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, ParticleCustomRoom room) {
                // The same null rule as the Sparkles delete applies: a null id binds NULL and
                // matches nothing.
                if (room.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, (long) room.id.intValue());
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<DirectionalCustomRoom>(database) {
            @Override
            public final String createQuery() {
                // Deletes one DirectionalCustom row matched by id_directional_custom.
                return "DELETE FROM `DirectionalCustom` WHERE `id_directional_custom` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, DirectionalCustomRoom room) {
                // A null id binds NULL. Otherwise the int id is widened to long.
                if (room.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, (long) room.id.intValue());
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<ParticlesRoom>(database) {
            @Override
            public final String createQuery() {
                // The id appears twice. Index 1 sets id_particles and index 8 fills the WHERE
                // clause, both from room.id, so the row is found and rewritten under the same key.
                // OR ABORT stops the statement if a constraint fails.
                return "UPDATE OR ABORT `Particles` SET `id_particles` = ?,`name_theme` = ?,`categories` = ?,`link_thumb` = ?,`list_particles` = ?,`premium` = ?,`selected` = ? WHERE `id_particles` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, ParticlesRoom room) {
                // The SET id is the raw primitive id. The UPDATE has no nullif, so 0 stays 0.
                statement.bindLong(1, (long) room.id);
                String name = room.name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                String categories = room.categories;
                if (categories == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, categories);
                }
                String link = room.link;
                if (link == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, link);
                }
                String list = room.list;
                if (list == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, list);
                }
                Boolean premium = room.premium;
                Integer premiumValue = premium == null ? null : (premium.booleanValue() ? 1 : 0);
                if (premiumValue == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, (long) premiumValue.intValue());
                }
                Boolean selected = room.selected;
                // Here selected uses the same ternary null mapping as premium; null gives NULL at
                // index 7.
                Integer selectedValue = selected == null ? null : (selected.booleanValue() ? 1 : 0);
                if (selectedValue == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, (long) selectedValue.intValue());
                }
                // Index 8 is the WHERE parameter. It must be bound after the seven SET values to
                // line up with the SQL.
                statement.bindLong(8, (long) room.id);
            }
        };
        new EntityDeletionOrUpdateAdapter<SparklesRoom>(database) {
            @Override
            public final String createQuery() {
                // There are seven parameters: six SET values in column order and then the WHERE id
                // at index 7.
                return "UPDATE OR ABORT `Sparkles` SET `id_sparkles` = ?,`name_theme` = ?,`categories` = ?,`link_thumb` = ?,`premium` = ?,`selected` = ? WHERE `id_sparkles` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, SparklesRoom room) {
                if (room.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, (long) room.id.intValue());
                }
                String name = room.name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                String categories = room.categories;
                if (categories == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, categories);
                }
                String link = room.link;
                if (link == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, link);
                }
                Boolean premium = room.premium;
                Integer premiumValue = premium == null ? null : (premium.booleanValue() ? 1 : 0);
                if (premiumValue == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, (long) premiumValue.intValue());
                }
                Boolean selected = room.selected;
                Integer selectedValue = selected == null ? null : (selected.booleanValue() ? 1 : 0);
                if (selectedValue == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, (long) selectedValue.intValue());
                }
                // A null id at the WHERE index binds NULL, which matches no row, so the update
                // changes nothing.
                if (room.id == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, (long) room.id.intValue());
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<DirectionalRoom>(database) {
            @Override
            public final String createQuery() {
                // Has the same eight-parameter shape as the Particles update, with
                // list_directional at 5 and the WHERE id at 8.
                return "UPDATE OR ABORT `Directional` SET `id_directional` = ?,`name_theme` = ?,`categories` = ?,`link_thumb` = ?,`list_directional` = ?,`premium` = ?,`selected` = ? WHERE `id_directional` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, DirectionalRoom room) {
                statement.bindLong(1, (long) room.id);
                String name = room.name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                String categories = room.categories;
                if (categories == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, categories);
                }
                String link = room.link;
                if (link == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, link);
                }
                String list = room.list;
                if (list == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, list);
                }
                Boolean premium = room.premium;
                Integer premiumValue = premium == null ? null : (premium.booleanValue() ? 1 : 0);
                if (premiumValue == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, (long) premiumValue.intValue());
                }
                Boolean selected = room.selected;
                Integer selectedValue = selected == null ? null : (selected.booleanValue() ? 1 : 0);
                if (selectedValue == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, (long) selectedValue.intValue());
                }
                // Binds the WHERE id from the same room.id as index 1, so the key is not changed
                // by the update.
                statement.bindLong(8, (long) room.id);
            }
        };
        new EntityDeletionOrUpdateAdapter<ParticleCustomRoom>(database) {
            @Override
            public final String createQuery() {
                // Seven parameters: six SET values and the WHERE id at index 7.
                return "UPDATE OR ABORT `ParticleCustom` SET `id_particle_custom` = ?,`name_theme` = ?,`categories` = ?,`link_thumb` = ?,`premium` = ?,`selected` = ? WHERE `id_particle_custom` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, ParticleCustomRoom room) {
                if (room.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, (long) room.id.intValue());
                }
                String name = room.name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                String categories = room.categories;
                if (categories == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, categories);
                }
                String link = room.link;
                if (link == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, link);
                }
                Boolean premium = room.premium;
                Integer premiumValue = premium == null ? null : (premium.booleanValue() ? 1 : 0);
                if (premiumValue == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, (long) premiumValue.intValue());
                }
                // The primitive boolean selected binds 1 or 0 and never NULL.
                statement.bindLong(6, (long) (room.selected ? 1 : 0));
                // The WHERE id repeats the index 1 logic, so a null id gives NULL here as well.
                if (room.id == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, (long) room.id.intValue());
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<DirectionalCustomRoom>(database) {
            @Override
            public final String createQuery() {
                // Has the same layout as the ParticleCustom update, keyed on
                // id_directional_custom.
                return "UPDATE OR ABORT `DirectionalCustom` SET `id_directional_custom` = ?,`name_theme` = ?,`categories` = ?,`link_thumb` = ?,`premium` = ?,`selected` = ? WHERE `id_directional_custom` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, DirectionalCustomRoom room) {
                if (room.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, (long) room.id.intValue());
                }
                String name = room.name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                String categories = room.categories;
                if (categories == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, categories);
                }
                String link = room.link;
                if (link == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, link);
                }
                Boolean premium = room.premium;
                Integer premiumValue = premium == null ? null : (premium.booleanValue() ? 1 : 0);
                if (premiumValue == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, (long) premiumValue.intValue());
                }
                // selected is primitive, so index 6 always gets 1 or 0.
                statement.bindLong(6, (long) (room.selected ? 1 : 0));
                if (room.id == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, (long) room.id.intValue());
                }
            }
        };
    }

    @Override
    public final ParticlesRoom getLastItemParticle() {
        // ORDER BY id DESC LIMIT 1 picks the row with the largest id_particles. The 0 tells
        // acquire that the query has no parameters.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Particles ORDER BY id_particles DESC LIMIT 1", 0);
        // Room checks here that this blocking read is not made from inside a suspending,
        // coroutine-based transaction.
        this.database.assertNotSuspendingTransaction();
        // false asks DBUtil not to copy the cursor and null passes no cancellation signal. The
        // cursor therefore stays open until the finally block closes it.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Column indexes are looked up by name once, before any row is read, so the code does
            // not depend on the order SELECT * returns. A missing column throws
            // IllegalArgumentException.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id_particles");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "name_theme");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "link_thumb");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "list_particles");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "premium");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, "selected");
            ParticlesRoom particlesRoom = null;
            // selected is declared outside the row block and assigned only when the column is
            // non-null, so a NULL selected reaches the entity as null.
            Boolean selected = null;

            // moveToFirst returns false on an empty table, which leaves particlesRoom null, and
            // that null is what the method returns.
            if (cursor.moveToFirst()) {
                // id_particles is read as a primitive int to match the int id of ParticlesRoom.
                int id = cursor.getInt(columnIndex);
                String name = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                String categories = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
                String link = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
                String list = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
                Integer premiumValue = cursor.isNull(columnIndex6) ? null : cursor.getInt(columnIndex6);
                // Any non-zero INTEGER reads as true, so 1 and 2 both give true, 0 gives false,
                // and NULL gives null.
                Boolean premium = premiumValue == null ? null : premiumValue != 0;
                Integer selectedValue = cursor.isNull(columnIndex7) ? null : cursor.getInt(columnIndex7);
                if (selectedValue != null) {
                    selected = selectedValue != 0;
                }
                // Arguments follow the ParticlesRoom constructor order: id, name, categories,
                // link, list, premium and selected.
                particlesRoom = new ParticlesRoom(id, name, categories, link, list, premium, selected);
            }
            return particlesRoom;
        } finally {
            // Closing the cursor and releasing the pooled query in finally runs even when a column
            // lookup throws, so neither is left held on a failed read.
            cursor.close();
            query.release();
        }
    }

    @Override
    public final void insertParticles(ParticlesRoom particlesRoom) {
        // Rejects a call from within a suspending transaction before this blocking transaction
        // starts.
        this.database.assertNotSuspendingTransaction();
        // The insert runs in its own transaction. If insert throws, setTransactionSuccessful is
        // skipped, and endTransaction in the finally block rolls the change back.
        this.database.beginTransaction();
        try {
            // Because the SQL is INSERT OR REPLACE, an existing row with the same key is replaced
            // and does not cause a constraint error.
            this.particlesInsertionAdapter.insert(particlesRoom);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void insertSparkles(SparklesRoom sparklesRoom) {
        // Follows the same transaction pattern as insertParticles. A SparklesRoom with a null id
        // binds NULL for id_sparkles.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The change is marked successful only after this insert returns without throwing.
            this.sparklesInsertionAdapter.insert(sparklesRoom);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void insertDirectional(DirectionalRoom directionalRoom) {
        // Follows the same transaction pattern. A DirectionalRoom id of 0 is written as NULL
        // through the nullif in its INSERT.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Replaces any Directional row that shares this row's key.
            this.directionalInsertionAdapter.insert(directionalRoom);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void insertParticleCustom(ParticleCustomRoom particleCustomRoom) {
        // Follows the same transaction pattern as the other inserts. Without
        // setTransactionSuccessful the insert would be rolled back by endTransaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // selected is always written as 1 or 0 for this entity.
            this.particleCustomInsertionAdapter.insert(particleCustomRoom);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void insertDirectionalCustom(DirectionalCustomRoom directionalCustomRoom) {
        // Follows the same transaction pattern. endTransaction in finally always ends the
        // transaction, whether the insert succeeds or fails.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Writes the DirectionalCustom row with OR REPLACE semantics on its key.
            this.directionalCustomInsertionAdapter.insert(directionalCustomRoom);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final ArrayList<ParticlesRoom> getAllParticles() {
        // Reads the Particles table: at most 90 rows, sorted by name_theme ascending, starting at
        // offset 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from Particles order by name_theme asc limit 90 offset ?", 1);
        // acquire was given an argument count of 1 to match the single ? in the SQL, and this line
        // fills that offset placeholder.
        query.bindLong(1, (long) 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id_particles");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "name_theme");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "link_thumb");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "list_particles");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "premium");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, "selected");
            // getCount sizes the list up front: at most 90 because of the LIMIT. An empty table
            // gives an empty list, never null.
            ArrayList<ParticlesRoom> arrayList = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once in
            // name_theme order.
            while (cursor.moveToNext()) {
                int id = cursor.getInt(columnIndex);
                String name = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                String categories = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
                String link = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
                String list = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
                Integer premiumValue = cursor.isNull(columnIndex6) ? null : cursor.getInt(columnIndex6);
                Boolean premium = premiumValue == null ? null : premiumValue != 0;
                Integer selectedValue = cursor.isNull(columnIndex7) ? null : cursor.getInt(columnIndex7);
                // selected is converted inline for each row, unlike getLastItemParticle, so each
                // entity gets its own null or boolean.
                Boolean selected = selectedValue == null ? null : selectedValue != 0;
                arrayList.add(new ParticlesRoom(id, name, categories, link, list, premium, selected));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final ArrayList<SparklesRoom> getAllSparkles() {
        // Reads the Sparkles table: at most 90 rows by name_theme ascending, offset 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from Sparkles order by name_theme asc limit 90 offset ?", 1);
        // Fills the single offset placeholder, so the first page of rows is read.
        query.bindLong(1, (long) 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id_sparkles");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name_theme");
            int categoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
            int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link_thumb");
            int premiumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "premium");
            int selectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selected");
            ArrayList<SparklesRoom> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Sparkles ids are nullable Integers, so a NULL id_sparkles is checked with isNull
                // and passed through as null.
                Integer id = cursor.isNull(idIndex) ? null : cursor.getInt(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String categories = cursor.isNull(categoriesIndex) ? null : cursor.getString(categoriesIndex);
                String link = cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex);
                Integer premiumValue = cursor.isNull(premiumIndex) ? null : cursor.getInt(premiumIndex);
                Boolean premium = premiumValue == null ? null : premiumValue != 0;

                Integer selectedValue = cursor.isNull(selectedIndex) ? null : cursor.getInt(selectedIndex);
                // A NULL selected becomes null, 0 becomes false, and any other number becomes
                // true.
                Boolean selected = selectedValue == null ? null : selectedValue != 0;
                // The SparklesRoom constructor takes no list argument, matching the six columns
                // read above.
                arrayList.add(new SparklesRoom(id, name, categories, link, premium, selected));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final DirectionalRoom getLastItemDirectional() {
        // Returns the Directional row with the highest id, or null when the table is empty. The
        // null handling is the same as in getLastItemParticle.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Directional ORDER BY id_directional DESC LIMIT 1", 0);

        // This read is blocking and must not run inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id_directional");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name_theme");
            int categoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
            int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link_thumb");
            int listIndex = CursorUtil.getColumnIndexOrThrow(cursor, "list_directional");
            int premiumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "premium");
            int selectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selected");
            DirectionalRoom directionalRoom = null;
            Boolean selected = null;

            // An empty Directional table skips this block and returns null.
            if (cursor.moveToFirst()) {
                // id_directional is read as a primitive int, matching the int id of
                // DirectionalRoom.
                int id = cursor.getInt(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String categories = cursor.isNull(categoriesIndex) ? null : cursor.getString(categoriesIndex);
                String link = cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex);
                String list = cursor.isNull(listIndex) ? null : cursor.getString(listIndex);
                Integer premiumValue = cursor.isNull(premiumIndex) ? null : cursor.getInt(premiumIndex);
                Boolean premium = premiumValue == null ? null : premiumValue != 0;
                Integer selectedValue = cursor.isNull(selectedIndex) ? null : cursor.getInt(selectedIndex);

                // selected stays null when the column is NULL, and otherwise becomes true for any
                // non-zero value.
                if (selectedValue != null) {
                    selected = selectedValue != 0;
                }
                directionalRoom = new DirectionalRoom(id, name, categories, link, list, premium, selected);
            }
            return directionalRoom;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final ArrayList<DirectionalRoom> getAllDirectionals() {
        // Reads the Directional table: at most 90 rows by name_theme ascending, offset 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from Directional order by name_theme asc limit 90 offset ?", 1);
        // Binds the same fixed offset of 0 as getAllParticles, so the first 90 rows by name_theme
        // come back.
        query.bindLong(1, (long) 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id_directional");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name_theme");
            int categoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
            int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link_thumb");
            int listIndex = CursorUtil.getColumnIndexOrThrow(cursor, "list_directional");
            int premiumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "premium");
            int selectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selected");
            ArrayList<DirectionalRoom> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The id is read as a primitive int, as in getLastItemDirectional.
                int id = cursor.getInt(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String categories = cursor.isNull(categoriesIndex) ? null : cursor.getString(categoriesIndex);
                String link = cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex);
                String list = cursor.isNull(listIndex) ? null : cursor.getString(listIndex);
                Integer premiumValue = cursor.isNull(premiumIndex) ? null : cursor.getInt(premiumIndex);
                Boolean premium = premiumValue == null ? null : premiumValue != 0;
                Integer selectedValue = cursor.isNull(selectedIndex) ? null : cursor.getInt(selectedIndex);
                // Here Boolean conversion is per row, with null kept as null for both premium and
                // selected.
                Boolean selected = selectedValue == null ? null : selectedValue != 0;

                // Argument order matches DirectionalRoom: id, name, categories, link, list,
                // premium and selected.
                arrayList.add(new DirectionalRoom(id, name, categories, link, list, premium, selected));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final ArrayList<ParticleCustomRoom> getParticlesByCategories(String category) {
        // Reads ParticleCustom. It returns only rows whose
        // categories column equals the argument exactly. In SQL, '=' never matches a NULL column,
        // so rows with NULL categories are never returned.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from ParticleCustom where categories = ? order by name_theme asc limit 90 offset ?", 2);
        // The category binds to index 1 and the offset 0 to index 2, in the order the two ? appear
        // in the SQL.
        query.bindString(1, category);
        query.bindLong(2, (long) 0);

        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id_particle_custom");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name_theme");
            int categoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
            int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link_thumb");
            int premiumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "premium");
            int selectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selected");
            ArrayList<ParticleCustomRoom> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // id_particle_custom is a nullable Integer, so isNull decides between null and the
                // int value.
                Integer id = cursor.isNull(idIndex) ? null : cursor.getInt(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String categories = cursor.isNull(categoriesIndex) ? null : cursor.getString(categoriesIndex);
                String link = cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex);
                Integer premiumValue = cursor.isNull(premiumIndex) ? null : cursor.getInt(premiumIndex);
                Boolean premium = premiumValue == null ? null : premiumValue != 0;

                // selected is read with getInt and no isNull check because the entity field is a
                // primitive boolean. Any non-zero value gives true.
                boolean selected = cursor.getInt(selectedIndex) != 0;
                arrayList.add(new ParticleCustomRoom(id, name, categories, link, premium, selected));
            }
            // The list holds only rows of the requested category, sorted by name_theme within that
            // category, and it is empty when none match.
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final ArrayList<DirectionalCustomRoom> getDirectionalByCategories(String category) {
        // Reads DirectionalCustom. It uses the same exact-match and NULL rules as
        // getParticlesByCategories, capped at 90 rows from offset 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from DirectionalCustom where categories = ? order by name_theme asc limit 90 offset ?", 2);
        // As in getParticlesByCategories, index 1 takes the category and index 2 takes the offset
        // 0.
        query.bindString(1, category);
        query.bindLong(2, (long) 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id_directional_custom");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name_theme");
            int categoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
            int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link_thumb");
            int premiumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "premium");
            int selectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selected");
            ArrayList<DirectionalCustomRoom> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The nullable Integer id is kept as null when the column is NULL.
                Integer id = cursor.isNull(idIndex) ? null : cursor.getInt(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String categories = cursor.isNull(categoriesIndex) ? null : cursor.getString(categoriesIndex);
                String link = cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex);
                Integer premiumValue = cursor.isNull(premiumIndex) ? null : cursor.getInt(premiumIndex);
                Boolean premium = premiumValue == null ? null : premiumValue != 0;

                // selected is read as a primitive boolean with no null check, matching the entity
                // field type.
                boolean selected = cursor.getInt(selectedIndex) != 0;
                arrayList.add(new DirectionalCustomRoom(id, name, categories, link, premium, selected));
            }
            // The result is an empty list, not null, when no DirectionalCustom row has this
            // category.
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
