-- Stands in for the app's backend data, which can't be had: 3 categories, 10 wallpapers.
-- ${BASE_URL} is replaced by ApiServer with its own address (no trailing slash) before this runs.
CREATE TABLE category (
  cid INT AUTO_INCREMENT PRIMARY KEY,
  category_name VARCHAR(100) NOT NULL,
  category_image VARCHAR(255) NOT NULL
);

CREATE TABLE wallpaper (
  id INT AUTO_INCREMENT PRIMARY KEY,
  image_name VARCHAR(255) NOT NULL,
  image_upload VARCHAR(255) NOT NULL DEFAULT '',
  image_url VARCHAR(500) NOT NULL DEFAULT '',
  type VARCHAR(10) NOT NULL DEFAULT 'upload',
  resolution VARCHAR(20) NOT NULL DEFAULT '0',
  size VARCHAR(20) NOT NULL DEFAULT '0',
  image_extension VARCHAR(20) NOT NULL,
  view_count INT NOT NULL DEFAULT 0,
  download_count INT NOT NULL DEFAULT 0,
  featured VARCHAR(3) NOT NULL DEFAULT 'no',
  tags VARCHAR(255) NOT NULL DEFAULT '',
  category_id INT NOT NULL,
  last_update TIMESTAMP NOT NULL,
  FOREIGN KEY (category_id) REFERENCES category(cid)
);

INSERT INTO category (cid, category_name, category_image) VALUES
  (1, 'Nature', 'nature.png'),
  (2, 'City', 'city.png'),
  (3, 'Abstract', 'abstract.png');

INSERT INTO wallpaper (id, image_name, image_upload, image_url, type, resolution, size, image_extension,
                       view_count, download_count, featured, tags, category_id, last_update) VALUES
  (1,  'Green Forest',   'forest.png',   '', 'upload', '90 x 160', '369 B', 'image/png', 120, 14, 'yes', 'nature,green,forest',   1, '2024-01-10 09:00:00'),
  (2,  'Deep Ocean',     'ocean.png',    '', 'upload', '90 x 160', '427 B', 'image/png', 340, 41, 'no',  'nature,blue,ocean',     1, '2024-01-12 10:30:00'),
  (3,  'Sunset Glow',    'sunset.png',   '', 'upload', '90 x 160', '346 B', 'image/png',  75,  6, 'yes', 'nature,orange,sunset',  1, '2024-01-15 18:45:00'),
  (4,  'Desert Highway', 'desert.png',   '', 'upload', '90 x 160', '370 B', 'image/png',  18,  2, 'no',  'city,road,sand',        2, '2024-02-01 12:00:00'),
  (5,  'City Night',     'night.png',    '', 'upload', '90 x 160', '369 B', 'image/png', 260, 33, 'yes', 'city,night,blue',       2, '2024-02-03 22:15:00'),
  (6,  'Spring Meadow',  'meadow.png',   '', 'upload', '90 x 160', '370 B', 'image/png',  42,  3, 'no',  'nature,green,spring',   1, '2024-02-10 08:20:00'),
  (7,  'Lavender Haze',  'lavender.png', '', 'upload', '90 x 160', '370 B', 'image/png',  99, 11, 'no',  'abstract,purple',       3, '2024-02-18 14:05:00'),
  (8,  'Snow Field',     'snow.png',     '', 'upload', '90 x 160', '369 B', 'image/png',   7,  0, 'no',  'nature,white,winter',   1, '2024-03-01 07:40:00'),
  (9,  'Pulse',          'pulse.gif',    '', 'upload', '90 x 160', '475 B', 'image/gif', 180, 20, 'yes', 'abstract,red,animated', 3, '2024-03-05 16:00:00'),
  (10, 'Clear Sky',      '', '${BASE_URL}/upload/sky.png', 'url', '90 x 160', '369 B', 'image/png', 55, 5, 'no', 'nature,blue,sky', 1, '2024-03-09 11:10:00');

ALTER TABLE category ALTER COLUMN cid RESTART WITH 4;
ALTER TABLE wallpaper ALTER COLUMN id RESTART WITH 11;
